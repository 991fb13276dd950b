/*
 * Holds one image URL string for each entry in MainActivity's list.
 */
package com.ralviza.ikhodalmatanaphoto.newphota;

public class Custom_Item
{
    public Custom_Item(String images) {
        this.images = images;
    }



    public String images;


    public String getImages() {
        return images;
    }



}
