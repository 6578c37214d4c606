// Stand-in for LoadSir (com.kingja:loadsir) SuccessCallback: a small working replacement (no registry
// serves LoadSir). Not the original library.
package com.kingja.loadsir.callback;

/**
 * The "content" state: showing it shows the registered target view itself.
 */
public class SuccessCallback extends Callback {

    public SuccessCallback() {
    }

    @Override
    protected int onCreateView() {
        return 0;
    }
}
