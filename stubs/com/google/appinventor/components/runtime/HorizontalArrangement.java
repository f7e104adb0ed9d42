// Stand-in for App Inventor's HorizontalArrangement: a row that holds components.
package com.google.appinventor.components.runtime;

public class HorizontalArrangement extends AndroidViewComponent implements ComponentContainer
{
  public HorizontalArrangement(ComponentContainer container)
  {
    super(container);
  }

  public Form $form()
  {
    return container.$form();
  }
}
