/*
 * Marker type for function-set entries; it declares no methods.
 */
package com.cs.functionset.entity;

public interface IFunctionSet {

}
