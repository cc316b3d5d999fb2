/*
 * Declares an empty class with no members.
 */
package com.dranevo.taxi.util;

public class OrderDriverUtil {
}
