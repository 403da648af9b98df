package com.mellerex.ehome.eu.bitwalker.useragentutils;

import eu.bitwalker.useragentutils.Version;

interface VersionFetcher {

    Version version(String userAgentString);
}
