// Build placeholder for the first-commit class of this name, which is still on build/out-of-build.txt:
// only what in-build code names. build/prepare.sh drops it once the real class is in the build.
package com.dormelin.weeye.view.fragment;

public class CustomerWorkOderFragment extends androidx.fragment.app.Fragment implements IListEdit {
    public static CustomerWorkOderFragment newInstance() {
        return new CustomerWorkOderFragment();
    }

    @Override
    public void showHideEditUI(boolean show) {
    }

    @Override
    public void selectOrUnselectAll(boolean select, boolean notify) {
    }

    @Override
    public void setEditableCallback(com.dormelin.weeye.view.EditableCallback callback) {
    }
}
