package com.cs.functionset;

import com.cs.functionset.entity.FunctionSet;
import com.cs.functionset.entity.IFunctionSet;

import java.util.ArrayList;
import java.util.List;

/**
 * First stage of the chain: keeps the function sets of the device, matched by model, or by the
 * pid's first three characters when byPid is set.
 */
public class DeviceFunctionSetHandler extends IFunctionSetHandler<IFunctionSet> {
    @Override
    List<IFunctionSet> handle(List<IFunctionSet> iFunctionSets, String key, String userType, boolean byPid, String... predications) {
        List<IFunctionSet> rst = new ArrayList<>();
        for (IFunctionSet iFunctionSet : iFunctionSets) {
            FunctionSet functionSet = (FunctionSet) iFunctionSet;
            String value = byPid ? functionSet.getPid() : functionSet.getModel();
            if (value != null && value.equals(key)) {
                rst.add(functionSet);
            }
        }
        if (rst.isEmpty() == false && next != null) {
            return next.handle(rst, key, userType, byPid, predications);
        }
        return rst;
    }
}
