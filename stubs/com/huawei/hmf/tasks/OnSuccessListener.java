// Stand-in for Huawei HMS (com.huawei.hmf.tasks, not served): told of a task's result.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
