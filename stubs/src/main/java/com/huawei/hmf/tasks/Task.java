package com.huawei.hmf.tasks;

/**
 * Stand-in for HMS's Task (Huawei's repository only, not served): a result that is already there, or
 * a failure; listeners hear of it as they are added.
 */
public final class Task<T> {
    private final T result;
    private final Exception failure;

    private Task(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public static <T> Task<T> failed(Exception failure) {
        return new Task<>(null, failure);
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (failure == null) listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (failure != null) listener.onFailure(failure);
        return this;
    }
}
