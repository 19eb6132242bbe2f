package brinoria.milkmanagement.others.observablescrol;

/** Direction of the last finished scroll gesture. */
public enum ScrollState {
    STOP,
    UP,
    DOWN
}
