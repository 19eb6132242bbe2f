package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

/** The app's server calls, written once in Maadu_vaanga_virkka.HttpHandler1. */
public class HttpHandler1 extends brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.HttpHandler1 {
}
