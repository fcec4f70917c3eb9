/*
 * Declares an empty public class with no fields or methods.
 */
package com.oblato.network.utils;

public class ProgressUtils {
}
