package brinoria.milkmanagement;

/** The module's settings: the same store as the app's, written once in Other_classes. */
public class SharedPreference extends brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference {
}
