/*
 * Declares an empty activity base-info extension interface with no methods.
 */
package com.mellerex.ehome.ehomefront.service.activity;

public interface IActivityBaseInfoExtService {

}
