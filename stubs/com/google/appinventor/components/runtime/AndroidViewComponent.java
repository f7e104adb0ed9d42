// Stand-in for App Inventor's AndroidViewComponent: a visible part of a screen; nothing is drawn here.
package com.google.appinventor.components.runtime;

public abstract class AndroidViewComponent implements Component
{
  final ComponentContainer container;
  int width;
  boolean visible = true;

  AndroidViewComponent(ComponentContainer container)
  {
    this.container = container;
  }

  public Form getDispatchDelegate()
  {
    return container.$form();
  }

  public void Width(int width)
  {
    this.width = width;
  }

  public void Visible(boolean visible)
  {
    this.visible = visible;
  }

  public boolean Visible()
  {
    return visible;
  }
}
