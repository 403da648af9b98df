/*
 * Declares an empty public class with no fields or methods.
 */
package com.mellerex.ehome.eu.bitwalker.useragentutils;

public class dasda {

}
