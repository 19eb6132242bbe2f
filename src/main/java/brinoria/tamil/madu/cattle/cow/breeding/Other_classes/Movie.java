package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

/** The picture-list row of Maadu_vaanga_virkka, under the name this package uses. */
public class Movie extends brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Movie {
}
