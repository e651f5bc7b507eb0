package com.huawei.hmf.tasks;

/** Stand-in for HMS's task failure listener (Huawei's repository only, not served). */
public interface OnFailureListener {
    void onFailure(Exception e);
}
