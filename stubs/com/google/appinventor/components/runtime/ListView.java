// Stand-in for App Inventor's ListView: a list of items that fires AfterPicking when one is picked.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

public class ListView extends AndroidViewComponent
{
  List<?> elements = new ArrayList<>();
  int selectionIndex;

  public ListView(ComponentContainer container)
  {
    super(container);
  }

  public void Elements(List<?> elements)
  {
    this.elements = elements;
  }

  public List<?> Elements()
  {
    return elements;
  }

  // 1-based, as in App Inventor's lists.
  public void SelectionIndex(int index)
  {
    selectionIndex = index;
  }

  public Object Selection()
  {
    return elements.get(selectionIndex - 1);
  }

  public void AfterPicking()
  {
    EventDispatcher.dispatchEvent(this, "AfterPicking");
  }
}
