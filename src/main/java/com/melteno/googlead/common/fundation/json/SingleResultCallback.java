/*
 * Outcome callback: onSuccess with a result, or onFailure with the exception.
 */
package com.melteno.googlead.common.fundation.json;

public interface SingleResultCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception e);
}
