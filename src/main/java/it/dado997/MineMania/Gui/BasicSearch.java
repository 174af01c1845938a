package it.dado997.MineMania.Gui;

/**
 * The texts a search query is matched against for one object of a PageableGUI.
 */
public interface BasicSearch<T> {

    String[] getSearchableText(T object);
}
