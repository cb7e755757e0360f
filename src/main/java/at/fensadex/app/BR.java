/*
 * Holds only these two constants, so any binding code that names a property id other than _all or
 * viewModel would not compile.
 */
package at.fensadex.app;

/**
 * Ids of the data-binding variables and bindable properties. 0 stands for every property of an
 * observable at once; the layouts declare one variable, which all bindings take as id 1.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
