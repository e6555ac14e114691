// Plain stand-in for JEI API (an ingredient with its type): only what this project calls.
package mezz.jei.api.ingredients;

public interface ITypedIngredient<T> {
    T getIngredient();
}
