/*
 * Declares a public interface in the http package that has no methods.
 */
package com.oblato.network.http;

public interface BaseApiService {
}
