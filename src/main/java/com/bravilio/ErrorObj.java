/*
 * Declares an empty class with no fields or methods.
 */
package com.bravilio;

public class ErrorObj {

}
