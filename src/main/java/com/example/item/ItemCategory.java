/*
 * Holds one category's id, name and image URL, filled through setters; until they are set the
 * strings are null and the id is 0, and CategoryAdapter uses the name and image as they are.
 */
package com.example.item;

public class ItemCategory {
    private int CategoryId;
    private String CategoryName;
    private String CategoryImage;

    public void setCategoryId(int categoryId) {
        this.CategoryId = categoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        this.CategoryName = categoryName;
    }

    public String getCategoryImage() {
        return CategoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.CategoryImage = categoryImage;
    }
}
