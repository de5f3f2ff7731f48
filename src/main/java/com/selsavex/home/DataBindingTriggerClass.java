/*
 * Empty public class declaring no fields, constructors or methods.
 */
package com.selsavex.home;

public class DataBindingTriggerClass {
}
