/*
 * Abstract binding base holding sixteen text views, label1 to label16, and a protected
 * StoreFinderViewModel slot that stays null until a subclass's setViewModel stores a model. A
 * concrete subclass supplies the views through the constructor and decides how the model reaches
 * them. No getter for the model is declared here, so only subclasses read the slot.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.StoreFinderViewModel;

public abstract class TicketDetailBinding extends ViewDataBinding {
    // bindable
    protected StoreFinderViewModel mViewModel;
    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView label1;
    @androidx.annotation.NonNull
    public final android.widget.TextView label10;
    @androidx.annotation.NonNull
    public final android.widget.TextView label11;
    @androidx.annotation.NonNull
    public final android.widget.TextView label12;
    @androidx.annotation.NonNull
    public final android.widget.TextView label13;
    @androidx.annotation.NonNull
    public final android.widget.TextView label14;
    @androidx.annotation.NonNull
    public final android.widget.TextView label15;
    @androidx.annotation.NonNull
    public final android.widget.TextView label16;
    @androidx.annotation.NonNull
    public final android.widget.TextView label2;
    @androidx.annotation.NonNull
    public final android.widget.TextView label3;
    @androidx.annotation.NonNull
    public final android.widget.TextView label4;
    @androidx.annotation.NonNull
    public final android.widget.TextView label5;
    @androidx.annotation.NonNull
    public final android.widget.TextView label6;
    @androidx.annotation.NonNull
    public final android.widget.TextView label7;
    @androidx.annotation.NonNull
    public final android.widget.TextView label8;
    @androidx.annotation.NonNull
    public final android.widget.TextView label9;

    /**
     * The labels arrive in the text order of their names: label1, then label10 to label16, then
     * label2 to label9, not in numeric order. A subclass passing views by number must follow this
     * order, or fields get the wrong views. Since all sixteen parameters are TextViews, a
     * misordered call still compiles. Each parameter is stored in the field of the same name.
     */
    protected TicketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView label1
        , android.widget.TextView label10
        , android.widget.TextView label11
        , android.widget.TextView label12
        , android.widget.TextView label13
        , android.widget.TextView label14
        , android.widget.TextView label15
        , android.widget.TextView label16
        , android.widget.TextView label2
        , android.widget.TextView label3
        , android.widget.TextView label4
        , android.widget.TextView label5
        , android.widget.TextView label6
        , android.widget.TextView label7
        , android.widget.TextView label8
        , android.widget.TextView label9
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label1 = label1;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.label16 = label16;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
    }
    /**
     * Abstract, so each subclass decides how a StoreFinderViewModel, or null, reaches the sixteen
     * labels and whether it stores the model in mViewModel.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable at.fensadex.app.viewmodel.StoreFinderViewModel ViewModel);
}
