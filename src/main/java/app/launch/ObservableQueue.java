package app.launch;

import java.util.Vector;

/**
 * First-in, first-out queue backed by Vector. push appends at the end and pollFirst takes index 0,
 * so elements leave in insertion order.
 */
public final class ObservableQueue extends Vector {
  public int count() {
    return super.size();
  }

  public Object removeAt(int index) {
    return super.remove(index);
  }

  // Removes and returns the first element, or null when the queue is empty.
  public final synchronized Object pollFirst() {
    if (size() == 0)
      return null; 
    Object object = elementAt(0);
    removeElementAt(0);
    return object;
  }

  public final void push(Object element) {
    addElement(element);
  }

  @Override
  public final Object remove(int index) {
    return removeAt(index);
  }

  @Override
  public final int size() {
    return count();
  }
}
