/*
 * Declares an empty class with no fields, state or methods.
 */
package com.bravilio;

public class Recording_Done {

}
