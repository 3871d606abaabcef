package com.cyvovex.shared.type.inventory.neConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang.Validate;

import com.cyvovex.shared.type.inventory.neConfig.AttributeDependency.DependencyType;
import com.cyvovex.shared.type.inventory.neConfig.AttributeType.Type;

/**
 * This is used to represent a field of an attribute of an NE type
 * 
 *
 */
public class AttributeField extends AttributeData implements Serializable
{
	/**
	 * Every value lives in the inherited store under one of these keys, and each getter casts what
	 * it finds, so anything put under a key must have the type its getter expects.
	 */
	private static final long serialVersionUID = 1L;
	public static final String NAME = "NAME";
	public static final String ATTRIBUTE_TYPE = "ATTRIBUTE_TYPE";
	public static final String DESCRIPTION = "DESCRIPTION";
	public static final String DISPLAY_NAME = "DISPLAY_NAME";
	public static final String READ = "READ";
	public static final String WRITE = "WRITE";
	public static final String CREATE = "CREATE";

	public static final String SERVICE_AFFECTING = "SERVICE_AFFECTING";
	public static final String REQUIRES_OOS = "REQUIRES_OOS";
	public static final String DEFAULT_VALUE_DEPENDENCY = "DEFAULT_VALUE_DEPENDENCY";
	public static final String DEPENDENCY_ATTRIBUTES_VALUE = "DEPENDENCY_ATTRIBUTES_VALUE";

	public static final String DEFAULT_DESCRIPTION = "DEFAULT_DESCRIPTION";
	public static final String DEPENDENCY = "DEPENDENCY";
	public static final String REVERSE_DEPENDENCY = "REVERSE_DEPENDENCY";
	public static final String DEPENDENCY_DESCRIPTION = "DEPENDENCY_DESCRIPTION";
	public static final String MANDATORY = "MANDATORY";

	/**
	 * This is the copy constructor. This is used especially when there is either an exact duplication or inheritance
	 * relationship between a base NE type and the derived NE type.
	 * 
	 * @param afield
	 *            the attribute field to duplicate/copy
	 */
	public AttributeField(AttributeField afield)
	{
		// Flags are copied through their getters, so an unset READ, WRITE, CREATE,
		// SERVICE_AFFECTING or REQUIRES_OOS becomes an explicit false here, and an unset
		// description becomes "Not available". Reverse dependencies, default value dependencies,
		// dependency attribute values and the dependency description are not copied.
		this.put(NAME, afield.getName());
		this.put(ATTRIBUTE_TYPE, afield.getType());
		this.put(DESCRIPTION, afield.getDescription());
		this.put(DISPLAY_NAME, afield.getDisplayName());
		this.put(READ, afield.isRead());
		this.put(WRITE, afield.isWrite());
		this.put(CREATE, afield.isCreate());
		this.put(SERVICE_AFFECTING, afield.isServiceAffecting());
		this.put(REQUIRES_OOS, afield.getRequiresOutOfServicetoEdit());
		this.put(DEPENDENCY, copyDependencies(afield.getDependencies()));
		this.put(MANDATORY, afield.isMandatory());
	}

	private static HashMap<String, ArrayList<AttributeDependency>> copyDependencies(HashMap<String, ArrayList<AttributeDependency>> deps)
	{
		if (deps == null)
		{
			return null;
		}

		HashMap<String, ArrayList<AttributeDependency>> copy = new HashMap<String, ArrayList<AttributeDependency>>();

		for (String key : deps.keySet())
		{
			copy.put(key, new ArrayList<AttributeDependency>(deps.get(key)));
		}

		return copy;
	}

	/**
	 * This is the standard constructor
	 * 
	 * @param fieldName
	 * @param fieldDisplayName
	 * @param fieldType
	 */
	public AttributeField(String fieldName, String fieldDisplayName, AttributeType fieldType)
	{
		this.put(NAME, fieldName);
		this.put(DISPLAY_NAME, fieldDisplayName);
		this.put(ATTRIBUTE_TYPE, fieldType);
		// isMandatory has no null fallback, so every constructor must store false explicitly.
		this.put(MANDATORY, false);
	}

	/**
	 * This is used to create an attribute field with the same name and display name. The built-in simple types do not
	 * provide a method to access the real field name. For attributes of simple types that have the same name as the
	 * display name, this constructor should be used for the sake of convenience.
	 * 
	 * @param fieldName
	 * @param fieldType
	 */
	public AttributeField(String fieldName, AttributeType fieldType)
	{
		this.put(NAME, fieldName);
		this.put(DISPLAY_NAME, fieldName);
		this.put(ATTRIBUTE_TYPE, fieldType);
		this.put(MANDATORY, false);
	}

	public String getName()
	{
		return (String) this.get(NAME);
	}

	public AttributeType getType()
	{
		return (AttributeType) this.get(ATTRIBUTE_TYPE);
	}

	public String getDescription()
	{
		String description = (String) this.get(DESCRIPTION);

		// Callers cannot tell an unset description from one that literally reads "Not available".
		if (description == null)
		{
			return "Not available";
		}

		return description;
	}

	public void setDescription(String description)
	{
		this.put(DESCRIPTION, description);
	}

	/**
	 * @deprecated
	 * 
	 * @return the dependency description, or "Not available" if none is set
	 */
	@Deprecated
	public String getDependencyDescription()
	{
		String description = (String) this.get(DEPENDENCY_DESCRIPTION);

		if (description == null)
		{
			return "Not available";
		}

		return description;
	}

	/**
	 * @deprecated
	 * 
	 * @param description
	 */
	@Deprecated
	public void setDependencyDescription(String description)
	{
		this.put(DEPENDENCY_DESCRIPTION, description);
	}

	/**
	 * This is used to get the display name of the attribute field. Convention used for the display name: * If the
	 * attribute field is an abbreviation, get the full name without the abbreviation and then put the abbreviation in
	 * the brackets. * If there are more than one abbreviations, the first one will be used In addition, each word should
	 * begin with an upper cased. Examples: Board ID (ID), Login ID (ID), Board Type (Type), etc
	 * 
	 * @return the display name of the attribute field
	 */
	public String getDisplayName()
	{
		return (String) this.get(DISPLAY_NAME);
	}

	/**
	 * This is used to check if this attribute field is permitted to be read
	 * 
	 * @return true if this field can be read; otherwise, return false
	 */
	public Boolean isRead()
	{
		Boolean read = (Boolean) this.get(READ);
		// An unset flag reads as false, so this never returns null even though it returns a
		// Boolean. The other flag getters follow the same rule.
		if (read == null)
		{
			return false;
		}
		return read;
	}

	/**
	 * This is used to set the read flag of the attribute field
	 * 
	 * @param read
	 *            read flag of attribute field
	 */
	public void setRead(Boolean read)
	{
		this.put(READ, read);
	}

	/**
	 * This is used to check if this attribute field is permitted to be written
	 * 
	 * @return true if this field can be written; otherwise, return false
	 */
	public Boolean isWrite()
	{
		Boolean write = (Boolean) this.get(WRITE);

		if (write == null)
		{
			return false;
		}
		return write;
	}

	/**
	 * This is used to set the write flag of the attribute field
	 * 
	 * @param write
	 *            write flag of attribute field
	 */
	public void setWrite(Boolean write)
	{
		this.put(WRITE, write);
	}

	/**
	 * This is used to check if this attribute field is permitted to be created
	 * 
	 * @return true if this field can be created; otherwise, return false
	 */
	public Boolean isCreate()
	{
		Boolean create = (Boolean) this.get(CREATE);

		if (create == null)
		{
			return false;
		}
		return create;
	}

	/**
	 * This is used to set the create flag of the attribute field
	 * 
	 * @param create
	 *            create flag of attribute field
	 */
	public void setCreate(Boolean create)
	{
		this.put(CREATE, create);
	}

	public Boolean isServiceAffecting()
	{
		Boolean serviceAffecting = (Boolean) this.get(SERVICE_AFFECTING);

		if (serviceAffecting == null)
		{
			return false;
		}

		return serviceAffecting;
	}

	/**
	 * Specify if an out of service is necessary to editor this attribute. If this information is not set, an user will
	 * be immediately able to edit the field. If the true is returned, it means that the out-of-service ID is necessary
	 * to be created and an user must do that first, before able to edit the field.
	 * 
	 * @param oos
	 *            true if an out of service ID is necessary to be created in advance before editing the field
	 */
	public void requiresOutOfServiceToEdit(Boolean oos)
	{
		this.put(REQUIRES_OOS, oos);
	}

	public Boolean getRequiresOutOfServicetoEdit()
	{
		Boolean oos = (Boolean) this.get(REQUIRES_OOS);

		if (oos != null)
		{
			return oos;
		}

		return false;
	}

	public void setServiceAffecting(Boolean serviceAffecting)
	{
		this.put(SERVICE_AFFECTING, serviceAffecting);
	}

	/**
	 * This is used to get the length of a string attribute field. The length is determined by extracting the length
	 * from the LENGTH dependency whose attribute value matches the given value.
	 * 
	 * @return zero if there is no matching LENGTH dependency; otherwise, the length of that dependency
	 */
	public Integer getDependencyLength(String value)
	{
		// Searches every attribute's list and returns the first LENGTH dependency whose value
		// matches. If several match, HashMap iteration order decides which one wins. The result is
		// zero when there are no dependencies or no match.
		Integer length = 0;
		HashMap<String, ArrayList<AttributeDependency>> dependencies = this.getDependencies();

		if (dependencies != null)
		{
			for (String key : dependencies.keySet())
			{
				ArrayList<AttributeDependency> dependency = dependencies.get(key);

				for (AttributeDependency dep : dependency)
				{
					DependencyType depType = dep.getDependencyType();

					if (depType.equals(DependencyType.LENGTH) && dep.getAttributeValue().equals(value))
					{
						return dep.getLength();
					}
				}
			}
		}

		return length;
	}

	/**
	 * This is used to get the list of dependencies. The list consists of dependency criteria (not dependency rules).
	 * 
	 * @return the list of dependencies
	 */
	public HashMap<String, ArrayList<AttributeDependency>> getDependencies()
	{
		return (HashMap<String, ArrayList<AttributeDependency>>) this.get(DEPENDENCY);
	}

	/**
	 * This is used to get the list of reverse dependecies
	 * 
	 * @return the list of reverse dependencies
	 */
	public HashMap<String, ArrayList<AttributeDependency>> getReverseDependencies()
	{
		return (HashMap<String, ArrayList<AttributeDependency>>) this.get(REVERSE_DEPENDENCY);
	}

	/**
	 * This is used to add a new dependency to the dependency list. Make sure no duplications happen before calling this
	 * method.
	 * 
	 * @param depType
	 * @param name
	 * @param value
	 * @return the attribute dependency created
	 */
	public AttributeDependency addDependency(DependencyType depType, String name, String value)
	{
		// Dependencies are grouped by the name of the attribute they depend on. Nothing rejects
		// duplicates, so calling this twice with the same arguments stores two entries.
		HashMap<String, ArrayList<AttributeDependency>> dependency = (HashMap<String, ArrayList<AttributeDependency>>) this.get(DEPENDENCY);

		if (dependency == null)
		{
			dependency = new HashMap<String, ArrayList<AttributeDependency>>();
			this.put(DEPENDENCY, dependency);
		}

		AttributeDependency dep = new AttributeDependency(depType, name, value);

		if (dependency.containsKey(name))
		{
			dependency.get(name).add(dep);
		} else
		{
			ArrayList<AttributeDependency> list = new ArrayList<AttributeDependency>();
			list.add(dep);
			dependency.put(name, list);
		}

		return dep;
	}

	/**
	 * This is used to add a new reverse dependency to the list
	 * 
	 * @param name
	 * @param dep
	 */
	public void addReverseDependency(String name, AttributeDependency dep)
	{
		// Keyed by the name of the affected attribute. This is not checked for duplicates either.
		HashMap<String, ArrayList<AttributeDependency>> dependency = (HashMap<String, ArrayList<AttributeDependency>>) this.get(REVERSE_DEPENDENCY);

		if (dependency == null)
		{
			dependency = new HashMap<String, ArrayList<AttributeDependency>>();
			this.put(REVERSE_DEPENDENCY, dependency);
		}

		if (dependency.containsKey(name))
		{
			dependency.get(name).add(dep);
		} else
		{
			ArrayList<AttributeDependency> list = new ArrayList<AttributeDependency>();
			list.add(dep);
			dependency.put(name, list);
		}
	}

	/**
	 * This is used to get a list of dependencies whose names are same as the provided name
	 * 
	 * @deprecated
	 * 
	 * @param name
	 *            the name of the dependencies that need to be searched
	 * @return the list of dependencies whose names are same
	 */
	@Deprecated
	public ArrayList<AttributeDependency> getDependency(String name)
	{
		// The map is created only by addDependency, so calling this before any dependency is added
		// dereferences null.
		HashMap<String, ArrayList<AttributeDependency>> dependency = (HashMap<String, ArrayList<AttributeDependency>>) this.get(DEPENDENCY);
		return dependency.get(name);
	}

	/**
	 * Builds a readable description of the dependencies and reverse dependencies of this field and stores it as the
	 * dependency description.
	 * 
	 * @param rawDisplayMap
	 *            maps attribute names to their display names
	 */
	public void generateDependencyDescription(HashMap<String, String> rawDisplayMap)
	{
		// Text is built per dependency type. NOT_MODIFIABLE, NOT_APPLICABLE and MODIFIABLE share
		// one header, taken from the first dependency of that type, with their conditions joined
		// by OR. RANGE, LENGTH, DEFAULT and PATTERN repeat the header for every dependency. Types
		// come out in HashMap order, not enum order.
		String description = "";
		HashMap<String, ArrayList<AttributeDependency>> deps = this.getDependencies();

		if (deps != null)
		{
			HashMap<DependencyType, String> depDescMap = new HashMap<DependencyType, String>();

			for (String key : deps.keySet())
			{
				for (AttributeDependency dep : deps.get(key))
				{
					DependencyType depType = dep.getDependencyType();
					String descr = depDescMap.get(depType);

					switch (depType)
					{
					case NOT_MODIFIABLE:
					case NOT_APPLICABLE:
					case MODIFIABLE:
						if (descr == null)
						{
							descr = dep.getDescription() + " if\n";
						}

						// An attribute missing from rawDisplayMap is printed as "null" by string
						// concatenation.
						descr += "    " + rawDisplayMap.get(dep.getAttributeName()) + " = " + dep.getAttributeValue() + " OR\n";
						depDescMap.put(depType, descr);
						break;
					case RANGE:
					case LENGTH:
					case DEFAULT:
					case PATTERN:
						if (descr == null)
						{
							descr = dep.getDescription() + " if\n";
						} else
						{
							descr = descr + dep.getDescription() + " if\n";
						}

						descr += "    " + rawDisplayMap.get(dep.getAttributeName()) + " = " + dep.getAttributeValue() + "\n";
						depDescMap.put(depType, descr);
						break;
					default:
						break;
					}
				}
			}

			for (DependencyType key : depDescMap.keySet())
			{
				String descr = depDescMap.get(key);

				// Drops the trailing " OR". For example, "X if\n    A = 1 OR\n    B = 2 OR\n"
				// becomes "X if\n    A = 1 OR\n    B = 2\n".
				int index = descr.lastIndexOf(" OR");

				if (index != -1)
				{
					description = description + descr.substring(0, index) + "\n";
				} else
				{
					description += descr + "\n";
				}
			}
		}

		// Reverse dependencies are appended after the forward ones, one "Affecting" block per
		// affected attribute.
		deps = this.getReverseDependencies();

		if (deps != null)
		{
			// The key is the name of the affected attribute
			String descr = "";

			for (String key : deps.keySet())
			{
				descr = descr + "Affecting " + rawDisplayMap.get(key) + ":\n";

				for (AttributeDependency dep : deps.get(key))
				{
					descr = descr + "    " + dep.getAttributeValue() + " => " + dep.getDescription() + "\n";
				}
			}

			description += descr;
		}

		// An empty string is stored when the field has neither kind of dependency.
		this.setDependencyDescription(description);
	}

	/**
	 * Maps an attribute name to that attribute's current value as a string. getDefaultValue reads
	 * it to decide which default value dependency applies.
	 */
	HashMap<String, String> getDependencyAttributeValues()
	{
		return (HashMap<String, String>) this.get(DEPENDENCY_ATTRIBUTES_VALUE);
	}

	/**
	 * This is used to get the default value of this attribute based on: default value dependencies and the given
	 * dependency values of dependencies that affect the default value.
	 * 
	 * @return the default value of this attribute
	 */
	public String getDefaultValue()
	{
		// Besides returning the value, this always rewrites DEFAULT_DESCRIPTION. The first
		// applicable dependency wins, in HashMap order. A dependency whose attribute has no
		// current value is skipped.
		HashMap<String, String> attrs = this.getDependencyAttributeValues();
		AttributeType type = this.getType();
		String defaultValue = type.getDefaultValueAsString();
		HashMap<String, ArrayList<AttributeDependency>> dependencies = this.getDefaultValueDependencies();

		if (dependencies == null || attrs == null)
		{
			this.put(DEFAULT_DESCRIPTION, "Default Value: " + defaultValue);
			return defaultValue;
		}

		for (String depAttr : dependencies.keySet())
		{
			for (AttributeDependency dep : dependencies.get(depAttr))
			{
				Boolean applicable = false;

				if (dep.isBitPosition())
				{
					// Example: bit position 3 gives a mask of 8. A current value of "10" (binary
					// 1010) has that bit set, so the dependency applies. The value must be a
					// decimal integer string, or parseInt throws NumberFormatException.
					Integer bitValue = 1 << dep.getBitPostion();
					String attrValue = attrs.get(dep.getAttributeName());

					if (attrValue == null)
					{
						continue;
					}

					Integer attrValueAsInt = Integer.parseInt(attrValue);
					applicable = (attrValueAsInt & bitValue) != 0;
				} else
				{
					String attrValue = attrs.get(dep.getAttributeName());

					if (attrValue == null)
					{
						continue;
					}

					applicable = dep.getAttributeValue().equals(attrValue);
				}

				if (applicable)
				{
					// String types quote the value in the description, for example 'abc'. Other
					// types show it bare.
					if (type instanceof SimpleString || type instanceof StringValues)
					{
						this.put(DEFAULT_DESCRIPTION, "Default Value: \'" + dep.getDefault() + "\' from " + depAttr + " dependency");
					} else
					{
						this.put(DEFAULT_DESCRIPTION, "Default Value: " + dep.getDefault() + " from " + depAttr + " dependency");
					}

					return dep.getDefault();
				}
			}
		}

		if (defaultValue != null)
		{
			if (type instanceof SimpleString || type instanceof StringValues)
			{
				this.put(DEFAULT_DESCRIPTION, "Default Value: \'" + defaultValue + "\'");
			} else
			{
				this.put(DEFAULT_DESCRIPTION, "Default Value: " + defaultValue);
			}
		} else
		{
			this.put(DEFAULT_DESCRIPTION, null);
		}

		return defaultValue;
	}

	HashMap<String, ArrayList<AttributeDependency>> getDefaultValueDependencies()
	{
		return (HashMap<String, ArrayList<AttributeDependency>>) this.get(DEFAULT_VALUE_DEPENDENCY);
	}

	/**
	 * This is used to get the length of this string attribute field.
	 * 
	 * @return For a string attribute field, the length of its SimpleString type; otherwise, null will be returned
	 */
	public Integer getLength()
	{
		// Only SimpleString carries a length; every other type, StringValues included, gives null.
		Integer length = null;

		AttributeType type = this.getType();

		if (type instanceof SimpleString)
		{
			SimpleString ss = (SimpleString) type;
			length = ss.getLength();
			return length;
		}

		return null;
	}

	public void setMandatory(Boolean mandatory)
	{
		this.put(MANDATORY, mandatory);
	}

	public Boolean isMandatory()
	{
		// This returns the stored value unchanged. The constructors store false, so it is null
		// only after setMandatory(null).
		return (Boolean) this.get(MANDATORY);
	}

	/**
	 * Make sure that there is no conflict between dependency descriptions.</br>
	 * Make sure that there are a display name, valid type, permissions (creatable, writeable etc.)
	 * 
	 * @param id
	 */
	public void validateData(String id)
	{
		// The display name is checked first because the pattern match at the end dereferences it.
		// Each failed check throws IllegalArgumentException from commons-lang Validate.
		Validate.notNull(this.getDisplayName(), id + ": Attribute " + this.getName() + " does not have a display name");
		Validate.isTrue(this.isRead() || this.isWrite(), id + ": Attribute " + this.getName() + " does not have access permission defined");

		AttributeType type = this.getType();
		Type attrType = type.getType();

		if (!this.isWrite())
		{
			// Read-only attribute must be either Simple String, Integer, or Float
			Boolean simpleType = attrType.equals(Type.SIMPLE_FLOAT) || attrType.equals(Type.SIMPLE_INTEGER) || attrType.equals(Type.SIMPLE_STRING);

			Validate.isTrue(simpleType, id + "/" + this.getName() + ": Read-only attribute must have a simple type, not " + attrType);
		}

		// The type is validated under the path "id/name", which prefixes its messages.
		type.validateData(id + "/" + this.getName());

		// Make sure that there is no conflict between dependency descriptions
		HashMap<String, ArrayList<AttributeDependency>> dependencies = this.getDependencies();
		HashMap<DependencyType, String> depTypeMap = new HashMap<DependencyType, String>();

		if (dependencies != null)
		{
			for (String key : dependencies.keySet())
			{
				ArrayList<AttributeDependency> dependency = dependencies.get(key);

				for (AttributeDependency dep : dependency)
				{
					DependencyType depType = dep.getDependencyType();

					// Apart from NOT_APPLICABLE, each dependency type may be tied to one attribute
					// name only. For example, RANGE on A together with RANGE on B fails. The first
					// attribute seen for a type becomes its owner.
					if (depTypeMap.containsKey(depType) && !depType.equals(DependencyType.NOT_APPLICABLE))
					{
						// Make sure that this dependency type is associated with
						// only one attribute_name
						Validate.isTrue(key.equals(depTypeMap.get(depType)), "Forbidden cross-type dependency type:" + depType + " attributes:" + key + "/" + depTypeMap.get(depType));
					} else
					{
						depTypeMap.put(depType, key);
					}

					dep.validateValue(id + "/" + this.getName() + "/" + key);
				}
			}
		}

		// Each word of the display name must start with an uppercase letter or a bracket
		String displayName = this.getDisplayName();
		// Words are separated by a single whitespace character, and each word starts with A-Z or a
		// bracket. "Board ID (ID)" passes. "Board id" fails, and so does "Board  ID" with two
		// spaces.
		Boolean validate = displayName.matches("^[()A-Z]\\S*(\\s[()A-Z]\\S*)*$");

		Validate.isTrue(validate, id + "/" + this.getName() + ": \'" + displayName + "\' does not have uppercases on each word");
	}
}
