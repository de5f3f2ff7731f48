/*
 * Model contract with one release hook, which BaseViewModel invokes from its own onCleared.
 */
package com.example.revbaseview.base;

public interface IModel {

    void onCleared();
}
