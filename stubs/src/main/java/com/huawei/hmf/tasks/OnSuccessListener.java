package com.huawei.hmf.tasks;

/** Stand-in for HMS's task success listener (Huawei's repository only, not served). */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
