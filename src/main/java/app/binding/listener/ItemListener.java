package app.binding.listener;

public interface ItemListener {
    void onItemChanged(Task task, Object data);
}
