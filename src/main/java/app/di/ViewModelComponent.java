package app.di;

/**
 * Base of the view model component that AppComponent builds on request.
 */
public abstract class ViewModelComponent implements qe.e_2, ue.c_2.c_3, we.a_2 {}
