/*
 * Declares an empty class with no fields or methods.
 */
package com.example.servicedata.user;

public class test {
}
