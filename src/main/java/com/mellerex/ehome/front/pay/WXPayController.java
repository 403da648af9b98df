/*
 * Declares an empty class with no fields, methods or annotations.
 */
package com.mellerex.ehome.front.pay;

public class WXPayController {
}
