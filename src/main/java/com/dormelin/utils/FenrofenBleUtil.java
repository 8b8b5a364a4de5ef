/*
 * Declares an empty utility class with no fields or methods.
 */
package com.dormelin.utils;

public class FenrofenBleUtil {
}
