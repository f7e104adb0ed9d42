// Stand-in for App Inventor's Button: a labelled button that fires Click when tapped.
package com.google.appinventor.components.runtime;

public class Button extends AndroidViewComponent
{
  String text = "";

  public Button(ComponentContainer container)
  {
    super(container);
  }

  public void Text(String text)
  {
    this.text = text;
  }

  public String Text()
  {
    return text;
  }

  public void Click()
  {
    EventDispatcher.dispatchEvent(this, "Click");
  }
}
