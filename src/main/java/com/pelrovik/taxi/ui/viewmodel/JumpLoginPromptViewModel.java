/*
 * Holds one bound command that opens LoginActivity and has no other state or behavior.
 */
package com.pelrovik.taxi.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.pelrovik.taxi.ui.login.LoginActivity;

public class JumpLoginPromptViewModel extends BaseViewModel {
    public JumpLoginPromptViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand onLoginClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens the login screen without extras and without finishing the current screen.
            startActivity(LoginActivity.class);

        }
    });
}
