/*
 * Holds eight views of a login form as public final fields set once in the constructor. These are
 * the username and password inputs, the clear and password-toggle buttons, the error and hint
 * texts, the login button and a progress bar.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBindingBase extends ViewDataBinding {
    public final Button btnLogin;
    public final EditText usernameField;
    public final ImageButton btnClear;
    public final TextView errorText;
    public final EditText passwordField;
    public final ImageButton btnTogglePassword;
    public final TextView hintText;
    public final ProgressBar progressBar;

    /**
     * Arguments map one to one onto the fields. usernameField and passwordField are both EditText
     * and btnClear and btnTogglePassword both ImageButton, so a swap in a subclass call still
     * compiles.
     */
    protected LoginBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final Button btnLogin, final EditText usernameField, final ImageButton btnClear, final TextView errorText, final EditText passwordField, final ImageButton btnTogglePassword, final TextView hintText, final ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.btnLogin = btnLogin;
        this.usernameField = usernameField;
        this.btnClear = btnClear;
        this.errorText = errorText;
        this.passwordField = passwordField;
        this.btnTogglePassword = btnTogglePassword;
        this.hintText = hintText;
        this.progressBar = progressBar;
    }
}
