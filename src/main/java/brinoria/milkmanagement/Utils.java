package brinoria.milkmanagement;

/** The module's helpers: the app's Utils, written once in Other_classes. */
public class Utils extends brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Utils {
}
