package com.norneTec.ksdjutil.net;

import com.norneTec.ksdjmodel.ValidateBean;

/** Outcome of HttpResultBack.validate, on the main thread. */
public interface HttpTaskValidateListener {
    void onSuccess(ValidateBean content);

    /** No network, a failed request or a reply that is not a ValidateBean. */
    void onFail();
}
