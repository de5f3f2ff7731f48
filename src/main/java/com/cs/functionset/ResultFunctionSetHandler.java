/*
 * Final chain step: turns each remaining FunctionSet into the function beans whose codes match the
 * requested codes, dropping duplicates. It returns an empty list when nothing matches.
 */
package com.cs.functionset;

import com.cs.functionset.entity.FunctionSet;
import com.cs.functionset.entity.IFunctionSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ResultFunctionSetHandler extends IFunctionSetHandler<IFunctionSet> {
    @Override
    List<IFunctionSet> handle(List<IFunctionSet> iFunctionSets, String key, String userType, boolean byPid, String... predications) {
        List<IFunctionSet> rst = new ArrayList<>();
        for (IFunctionSet iFunctionSet : iFunctionSets) {
            Map<String, List<FunctionSet.FunctionBean>> id = ((FunctionSet) iFunctionSet).getFeature();
            for (String pre : predications) {
                // The first four characters select the feature group, e.g. "A001A002" looks in
                // group "A001"; a code shorter than four characters makes substring throw.
                String key_ = pre.substring(0, 4);
                if (id.containsKey(key_)) {
                    List<FunctionSet.FunctionBean> predicates = id.get(key_);
                    for (FunctionSet.FunctionBean predicate : predicates) {
                        // A bean matches when its code contains the requested code, not only when
                        // the two are equal.
                        if (predicate.getCode().contains(pre)) {
                            // Skips a bean already collected, judged by the bean's equals, when
                            // several codes or sets yield it.
                            if (!rst.contains(predicate)){
                                rst.add(predicate);
                            }
                        }
                    }
                }
            }
        }
        if (rst.isEmpty() == false) {
            if (next != null) {
                // In the chain the manager builds, next is null here, so rst is returned directly.
                return next.handle(rst,key,userType,byPid, predications);
            }
            return rst;
        }
        return new ArrayList<>();
    }
}
