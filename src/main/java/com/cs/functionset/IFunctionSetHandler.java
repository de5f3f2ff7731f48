package com.cs.functionset;

import com.cs.functionset.entity.IFunctionSet;

import java.util.List;

/**
 * Base of a chain of handlers linked through next; handle is package-private, so handlers must
 * live in this package.
 */
public abstract class IFunctionSetHandler<T> {
    public IFunctionSetHandler<T> next;

    /**
     * @param key          如果是pid码就是pid的前三个码
     * @param byPid        根据pid查找
     * @param predications 功能code
     * @return
     */
    abstract List<IFunctionSet> handle(List<IFunctionSet> iFunctionSets, String key, String userType, boolean byPid, String... predications);
}
