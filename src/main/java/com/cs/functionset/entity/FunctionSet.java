package com.cs.functionset.entity;

import java.util.List;
import java.util.Map;

/**
 * One product's function set as /v3/app/function-List returns it: the product (pid, model,
 * productModel), the role it applies to, and its feature codes grouped by their first four
 * characters (e.g. "A001" holds "A001A002").
 */
public class FunctionSet implements IFunctionSet {
    private String pid;
    private String model;
    private String productModel;
    private String role;
    private Map<String, List<FunctionBean>> feature;

    public String getPid() {
        return pid;
    }

    public String getModel() {
        return model;
    }

    public String getProductModel() {
        return productModel;
    }

    public String getRole() {
        return role;
    }

    public Map<String, List<FunctionBean>> getFeature() {
        return feature;
    }

    public static class FunctionBean implements IFunctionSet {
        private String code;
        private int priority;

        public String getCode() {
            return code;
        }

        public int getPriority() {
            return priority;
        }
    }
}
