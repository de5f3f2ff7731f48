/*
 * Declares the local fitting data source, which currently has no methods.
 */
package com.example.revfitting;

public interface FittingLocalDataSource {
}
