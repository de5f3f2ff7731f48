/*
 * Default IModel whose onCleared does nothing, for view models with no model resources to release.
 */
package com.example.revbaseview.base;

public class BaseModel implements IModel {

    @Override
    public void onCleared() {
    }
}
