/*
 * Provides one shared, lazily created instance of the method-less local fitting data source.
 */
package com.example.revfitting;

public class FittingLocalDataSourceImpl implements FittingLocalDataSource {

    private volatile static FittingLocalDataSourceImpl INSTANCE;

    /**
     * Uses the same volatile double-checked locking as the HTTP data source.
     */
    public static FittingLocalDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (FittingLocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FittingLocalDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    private FittingLocalDataSourceImpl() {

    }
}
