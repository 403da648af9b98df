package com.mellerex.ehome.eu.bitwalker.useragentutils;

interface VersionFetcher {

    Version version(String userAgentString);
}
