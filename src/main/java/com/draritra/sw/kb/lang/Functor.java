package com.draritra.sw.kb.lang;

import com.glide.util.Log;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.lang.closure.ConstantClosure;
import com.draritra.sw.ndl.NdlBlock;
import com.draritra.sw.ndl.NdlGrammarAttribute;
import com.draritra.sw.ndl.NdlGrammarWrapper;
import com.draritra.sw.ndl.UnQuotedValue;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.eclipse.emf.common.util.Enumerator;

/**
 * An abstract base class for all functions, objects and object members that make up the PDL.<br/>
 * @param <T>
 *            the {@link #function(ExecutionContext ctx)} return type
 *            <li>{@link Boolean} for all {@link Predicate} classes
 */
public abstract class Functor<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Abstract function that needs to be implemented for this function. It runs the
	 * function.
	 * 
    * @param ctx Execution context
	 * @return The return type of the function
	 */
	public abstract T function(ExecutionContext ctx);

    /**
     * Runs the function using the context by delegating to
     * {@link #function(ExecutionContext ctx)}.
     * @param ctx Execution context
     * @return The return type of the function
     */
    public T js_function(ExecutionContext ctx) {
          return function(ctx);
    }

	/** The name of the function or member */
	private String name;
	/** Unique identifier */
	private String uuid;

	/**
	 * Protected constructor. This means that classes will be abstract and
	 * will only implement the {@link #function(ExecutionContext ctx)} signature.
	 * 
	 * 
	 * @param name
	 *            the name of the function. Might be null if the function has no
	 *            name.
	 */
	protected Functor(String name) {
		this.name = name;
	}

	/**
	 * Get the name of this {@link Functor}
	 * 
	 * @return the name of this Functor
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name of this {@link Functor}
	 * 
	 * @param name the new name
	 */
	protected void setName(String name) {
		this.name = name;
	}
	/**
	 * Read the value of the uuid field, generating a random one on first use
	 *
	 * @return value of the uuid field
	 */
	public String getUuid() {
		// toString() also triggers this, so printing a functor fixes a random uuid that later
		// reads keep.
		if (uuid == null)
			uuid = UUID.randomUUID().toString();
		return uuid;
	}

	/**
	 * Sets the id of this functor
	 * @param uuid the new id
	 */
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}


	/**
	 * Get a local member, which is a Functor on itself.
	 * 
	 * @param memberName
	 *            the member name
	 * @return the functor that is the value of the member
	 */
	public Functor<?> getOperand(String memberName) {
		// Casts without checking, so naming a non-functor field gives a ClassCastException.
		return (Functor<?>) getLocalAttribute(memberName);
	}

	/**
	 * Set the value of a member, which is a Functor on itself.
	 * This method does not inspect the type of the member, and assumes
	 * that it is in fact a functor, not a regular attribute.
	 * 
	 * @param memberName
	 *            the name of the member.
	 * @param functor
	 *            the functor to put in the member
	 */
	public void setOperand(String memberName, Functor<?> functor) {
		setLocalAttribute(memberName, functor);
	}

	/**
	 * Retrieve the value of a specified attribute, which can be simple or
	 * complex.
	 * 
	 * @param name
	 *            the name of the attribute
	 * @return the value of the attribute.
	 */
	public Object getLocalAttribute(String name) {
		return getProperty(name);
	}

	public Object getProperty(String name) {
	   // Lookup covers only fields declared in subclasses; Functor's own name and uuid are not
	   // reachable. An unknown name returns null.
	   Map<String,Field> fields = getAllFields(getClass());
	   Field f = fields.get(name);
	   if (f == null) return null;
	   // The previous accessibility is restored in finally, leaving the Field object as it was
	   // found.
	   boolean accessible = f.isAccessible();
	   try {
	      f.setAccessible(true);
	      return f.get(this);
	   }  catch (IllegalAccessException e) {
	      Log.error("error getting attr",e);
	      return null;
	   } finally {
	      f.setAccessible(accessible);
	   }
	}

	/**
	 * Set a specific attribute, which can be simple or complex.
	 * 
	 * @param name
	 *            the name of the attribute
	 * @param value
	 *            the value of the attribute.
	 */
    public void setLocalAttribute(String name, Object value) {
        if ( value instanceof Enumerator) {
        	// EMF enumerators are stored by their name, so the target field must accept a String.
        	value = ((Enumerator)value).getName();
        }
        
        setProperty(name, value);
    }

    private void setProperty(String name, Object value) {
        Map<String,Field> fields = getAllFields(getClass());
        Field f = fields.get(name);
        // Unknown names are ignored silently. A value the field type cannot take makes f.set throw
        // IllegalArgumentException, which is not caught here.
        if (f == null) return;
        boolean accessible = f.isAccessible();
        try {
            f.setAccessible(true);
            //autoconvert String like constant closure to String
            if ( f.getType().equals(String.class) && (value instanceof ConstantClosure) ) {
                value = ((ConstantClosure)value).getValue();
            }
            f.set(this, value);
        }  catch (IllegalAccessException e) {
            Log.error("error getting attr",e);
        } finally {
            f.setAccessible(accessible);
        }
    }

	/**
	 * For reflection - get the list of member names
	 * 
	 * @return the names of the fields that hold functors
	 */
	@JsonIgnore
	public List<String> getOperandNames() {
		return getFields(true);
	}

	@JsonIgnore
	public List<String> getAttributeNames() {
		return getFields(false);
	}

	/**
	 * for reflection - returns the names of the operand fields, or of the
	 * non operand fields when operands is false
	 */
	private List<String> getFields(boolean operands){
		List<String> fieldNames = new ArrayList<String>();
		// Order follows HashMap iteration, not declaration order.
		Collection<Field> fields = getAllFields(getClass()).values();
		for(Field field: fields) {
			int modifiers = field.getModifiers();
			if (field.isAnnotationPresent(XmlTransient.class)) continue;
			if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) continue;
			// A field counts as an operand when its declared type is Functor or a subclass of it.
			if (Functor.class.isAssignableFrom(field.getType()) == operands) { //functor operands, !functor not
				fieldNames.add(field.getName());
			}
		}
		return fieldNames;
	}


    /**
     * Walks from the given class up to, but excluding, Functor. Superclass fields go in first, so
     * a subclass field with the same name replaces them. A new map is built on every call.
     */
    private static Map<String,Field> getAllFields(Class<?> clazz) {
       if (clazz == Functor.class) return new HashMap<>();
       Field[] ar = clazz.getDeclaredFields();
       Map<String,Field> m = getAllFields(clazz.getSuperclass());
       for(Field f:ar) m.put(f.getName(), f);
       return m;
    }

    @Override
	public String toString() {
		return getClass().getSimpleName() + ":" + getName() + ":" + getUuid();
	}

    /**
     * Builds an NDL block from the grammar's attributes for this class, reading each one by its
     * Java field name.
     */
    public Object toNdl(NdlGrammarWrapper grammar) {
        NdlBlock ndlBlock = grammar.ndl(this);
        List<NdlGrammarAttribute> attributes = grammar.getAttributes(this);
        for (NdlGrammarAttribute attribute : attributes) {

            Object property = getProperty(attribute.getJavaName());
            // Null properties are left out of the NDL output.
            if (property == null) continue;

            Object propertyNdl = property;

            if (property instanceof Functor) {
                // Nested functors are rendered recursively, and enum attributes are written
                // unquoted.
                propertyNdl = ((Functor) property).toNdl(grammar);
            } else if (attribute.isEnum()) {
                propertyNdl = new UnQuotedValue(String.valueOf(propertyNdl));
            }

            // in case it is a block without attributes
            if (attribute.getGrammarName() == null) {
                ndlBlock.addBlock(propertyNdl);
            }else{
                ndlBlock.addAttr(attribute.getGrammarName(), propertyNdl);
	        }
        }
        return ndlBlock;
    }

	//override - should return null means ok; some problem message means not ok
    public String validate() {
       return null;
    }

}
