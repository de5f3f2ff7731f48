/*
 * Keeps only the first FunctionSet whose role equals userType and hands that single set to the
 * next handler. With no match, or no next handler, it returns an empty list.
 */
package com.cs.functionset;

import com.cs.functionset.entity.FunctionSet;
import com.cs.functionset.entity.IFunctionSet;

import java.util.ArrayList;
import java.util.List;

public class UserTypeFunctionSetHandler extends IFunctionSetHandler<IFunctionSet> {
    @Override
    List<IFunctionSet> handle(List<IFunctionSet> iFunctionSets, String key, String userType, boolean byPid, String... predications) {
        List<IFunctionSet> rst = new ArrayList<>();
        for (IFunctionSet iFunctionSet : iFunctionSets) {
            FunctionSet functionSet = (FunctionSet) iFunctionSet;
            // The comparison is exact and case-sensitive, and the break ignores later sets with
            // the same role.
            if (functionSet.getRole().equals(userType)) {
                rst.add(functionSet);
                break;
            }
        }
        if (rst.isEmpty() == false && next != null) {
            return next.handle(rst,key, userType,byPid, predications);
        }
        return new ArrayList<>();
    }


}
