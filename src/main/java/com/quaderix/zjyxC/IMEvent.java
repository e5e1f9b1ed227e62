/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.quaderix.zjyxC;

public class IMEvent {

}
