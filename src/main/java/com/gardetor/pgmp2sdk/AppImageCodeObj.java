package com.gardetor.pgmp2sdk;

/**
 * Base64 PNG codes of the SDK's button images, read through AppUtils.ConvertToImage and
 * AppUtils.getDrawableImage. Each is a plain placeholder: one solid colour with the button's word.
 */
public class AppImageCodeObj {

	/** 게임시작 버튼 (GAME START) */
	public String gameBtnImage =
		"iVBORw0KGgoAAAANSUhEUgAAAPAAAAA8CAMAAABvocdvAAACPVBMVEX5qCX1pSSocRlmRQ8uHwYXDwMFAwAIBQEWDwM3JQhjQw6j"
		+ "bhjpnSIGBAEAAADVkB9gQQ4vIAfzpCQUDQODWBNoRg/onCKJXBRCLAkJBgEdEwQwIAdRNgyEWRO5fRvsnyMeFARkQw4HBQE6Jwh2"
		+ "TxHSjh+faxcfFQR9VBKYZhbEhB21ehoDAgCCWBNdPw1FLgpAKwkmGQVfQA49KQnOix6mcBgbEgRHMApTOAxGLwojFwXglyEBAQDI"
		+ "hx3qniLRjR8hFgQtHgZPNQs+KglMMwsTDQKAVhNUOQxONAsrHQY2JAircxkyIgfAgRzlmiKXZhaKXRRwSxCQYRVsSRCyeBrxoiOw"
		+ "dxpbPQ1xTBCqcxmZZxb2piQsHgY8KAjZkiAzIgcnGgUaEQP3piQSDALwoiMQCwLfliGgbBf4pyQVDgPMiR7akyCUZBa6fRubaBdh"
		+ "QQ4oGwVLMgvFhR3hmCFiQg7Ujx81JAcMCAHKiB4PCgIpHAZ5URGzeRrmmyLtoCPnnCI4JgjLiR5lRA9pRw/CgxzQjB+ncRiPYBWH"
		+ "WxSsdBmMXhTimCF8UxKcaRe4fBvWkB8kGAVtSRApGwbvoSMRCwIxIQehbBeOYBXGhR27fhtcPg17UxLeliECAQCdahdJMQpePw6B"
		+ "VxNNNAvdlSD0pCSxdxqeahcLBwE5Jgipchk/KgmudRmRYhUgFQQcEwR6UhLPjB5WOgxQNgtVOQzuoCMKBwEiFwWTYxVqRw+IXBRK"
		+ "MgvBghwOCQIqHAa3exuODbaXAAAEKklEQVRo3u2XB1fUQBDH96TZWBAQPbuoYEEFUTlFORVRQcUGNkTkED0bYsWugL1jF1Es2FCx"
		+ "9/LZ3Nls6mXvxTPv+Z5vfu9ddmY2mZl/skkuhCAIgiAIgiAIgiAIgiD/PZ4uUdExsXFdu3Xv0VML9oynQILqJ3K3l/CSkrmbos8I"
		+ "eltyp/bpGxPv7dd/wMBBg5k7hFoYKq9FaVrXYcNHEOlhkZKeoSeKG6lGRykBzRdNjFa8HtSZ4DHJ5in7ziW1OJljXRbsGWfKNF6N"
		+ "Zyl+tqWJCYqX40zwxDjLlH3nklqCSe4KjlIyTM71TZlqEJw3TaSebm7Cmw+On1oFz5ipkGJKPosfUuCbHR2rCM7lOxVCOIObc6S1"
		+ "cubOK+LRYslhkTGf51ywkDsli7qpghdDGBpZYjnrS8FZFiK41Hb1wAXOgXuXlC1fsVKL94YjVmmufS3IuJrPlNsfFhlrIElFmeav"
		+ "FWMlC68bzzZVAUMT1ZQWMXt9DaWFDgRvgJmNqheUCbavxTNuAivVRcGb+XNhS0g8AeLDt8J2m6GJJezHFkMtG1Y6Fbw9GBI3dy6p"
		+ "xTPWMSM+aHtYZPDVtCM0PhLiO3fBOtttaGIP+60gZC+l9fscCA7sh6kDBw8dDidYUgsyHoF7Yq/9YZERpbV9tFbBz+Pr4DkWJMfY"
		+ "UJOkN+FhCy8ttYFZjQn2T+kSU/omNZzddFwqWFKrlCSd4A+9k24K9kGOWrD2idZOgTMdrCZCTsN4xiB4FducbWSbBkeC84v0mSnn"
		+ "7AXLaqmcl5ynvxB8IUQwv0EvEnIJxrkGweVVlF6uh1eFI8FkcLNXm7py1bZzWS2FqYaV4dqSHmgVHJzMjGseZsEV8h7RBZPzyl4X"
		+ "rIIvX1fIt1bIv5FYJ1LftOtcWktQoZ9CNwT3gRzzhHNLFXwbjBYI3QEr3SC49S6MNeutgkvDVTl8Lxv2abPrXFrr/oPGGhizAm4K"
		+ "hucPjc2zCO5OTeQaBJOHMDaTPxLMXlDwDFa/PEydS2uxjI+qtDvOLcFB/lTJ9ZgEt1ebm8gsMQh+DKPfoeAn7cIIPGX7PLPpXF4L"
		+ "Mk4CY0h76GGR85yX6ZgI9k4h+AW18NIgOPCK/VskDgXHd75+w/WmaAvX0rm8Fs8YbbzErggm25U62bN9FV4h+C2M7xI5LVRcGlUw"
		+ "yfP7S0IFqx8P5j8x8J1b2OFr6+Q17F6o8lpcMP8MrQu6Kbj9vfkMnyIfPrIh2SPmr0Nwi0GwQPJa+hQiWKNY+4+pdx6mFhdc/gnM"
		+ "524KJuRzjN5U/ZdH5AYYTersVyEsIsEFhpkCu/dLmFrKTfIZzEp3BZOy9Ja66synnVnNy+Gz6Rvk/a5OtsLztShCwaS1dkJxTNrd"
		+ "Hz/HPTZ8Q+idh6mlCC7jV+OXu4IRBEEQBEEQBEEQBEEQBPmn/AZwLiSVlkpzcwAAAABJRU5ErkJggg==";

	/** 팡 정회원 전환 버튼 (PANG) */
	public String pangBtnImage =
		"iVBORw0KGgoAAAANSUhEUgAAAPAAAAA8CAMAAABvocdvAAABwlBMVEUvMY2ur9L////9/f7y8vjb2+tiY6k8PZT5+ftMTp36+vxH"
		+ "SZpmZ6t9frcyNI5xc7GpqtDX2Onr6/T39/rs7PTQ0OWrrNF2eLS9vts7PZN/gLmVlsWqq9B6e7bk5fDKy+IwMo3JyeHf3+2wsdTF"
		+ "xd/LzOK4uNjHyODx8vdDRZhXWaPo6PLDxN64udjExN7h4e5pa609P5XOzuSLjL+hostISppvcLDU1OdeX6Y/QZWAgbnq6vPT1Ofe"
		+ "3u3o6fKsrdHZ2erMzOM1N5BJSptAQpacnciDhLtjZKnk5PBUVqH7+/1aW6RCRJfAwNzP0OXx8fczNY80NpDg4e5JS5uQkcJPUZ60"
		+ "tdbw8PZ7fLemp86NjsBucK96fLavr9O5utlWV6KHiL3NzeOgoctkZqpLTZwxM47g4O5KTJx8fbfBwd3a2ur29vo4OpJ5erWvsNP+"
		+ "/v7z8/jc3exkZaqxstSYmcaLjb9ZW6R4ebVVVqLv7/bd3exsbq6FhrxxcrHJyuFSVKC2t9e8vNrOz+StrtK/v9w3OZHt7vXV1eh1"
		+ "drO3t9eMjcCDhbv09Pmmps5FR5ldX6ZFRplzdLL19fnn5/KjpMxrbK7ylX8pAAACjklEQVRo3u2W+VsSQRjHX5aUpNxMEyuiFjRK"
		+ "JdOK0soKLCvsoEu7tPsQu4zKtMPK7rK7/7d5Z/aYoX4Aftlnet7P87D7nXcH2A+zMwwAQRAEQRAEQRAEQRAEQZQSMATBBTWBWqcY"
		+ "WshrdUqn8CKeF2Oud66YSxqWNoabljVHWkJ+q1QmzFm+QhRXimZU7bTqb+HYau/NTdFKv9t/YWONxYtx0UqoncQQS8Jmq/LmNr9d"
		+ "yhdem0yuW89vOoa19qCt0KH+KpES4QZR7kxt6Nqol3A3Cz2bMHVhbTOf1Oy1RRUOpxXhrby4rZd36dverJkw9GLagWknC/1t7LDL"
		+ "UoSN3YrwHkyZrPtRA367VCi8l688LNRh2DeIx/1SpwNsiAck4YMYcmm/BaoXdkc4imHoUNAeUqcTLt0BSZg/+If9vv/qhUMZZw73"
		+ "40IEcISdjua9TseOswE94QnzJeskXu6pF5zyW6Zs4fjwcGqEz9LTAB14PgNwFs/nvE7meXYY9YTH3Ml8wZ7iF/2WKVvY5ZIFcBnD"
		+ "FYCreE5KwteusyG+oQrf1Ft4HLeHnSyMmCwUWJi45QnDbXa8849HWkvhu/cmR+9joRZbRUwP3J2ILWwl2BAPOsIP+WbU/phHegl3"
		+ "S4WI8owbKUkYpsS/kxB+zPci7boL56dV4VyfJGzN2FW+VhX4D2JqLvzEKOGpJAwtsvAzHp/PYh7SVvgFtl8GOEXMr2Rha1IShjnR"
		+ "SLwey0zoKvwG7/ytabfe4WqWloThvSyc/6A+DDoKT9m7DsFH+5/HE4YaSRjgU6On+3n+i98yVQiPY/Or0/qG++mCIvxdEYZsrDgz"
		+ "nfvxM/7rd7aCbyUIgiAIgiAIgiAIgiAI4j/hD7VnTjpRIePWAAAAAElFTkSuQmCC";

	/** 구글 정회원 전환 버튼 (GOOGLE) */
	public String googleBtnImage =
		"iVBORw0KGgoAAAANSUhEUgAAAPAAAAA8CAMAAABvocdvAAABgFBMVEXTLy/TMjLhcXHsqan219f66+v9+vr99/f77Oz10NDtq6vi"
		+ "dnbVPDzYR0fnkJDzxsb55ub99vb55+fzysrolJTZTU3trq7////faWnsp6fienr55OTolZXUNjbspqb+/PzusbHVOzvusLDyxcXW"
		+ "QED21NT43t7YSEj66Ojyw8PwuLjyxMT44eHTMTHzycn66urxwMDxvb355eX54+P22Njgb2/dXl7WPz/kgIDlhob+/f3miorTMDDj"
		+ "enrpmZn32dn0zMzUNTXYSUnok5P88fHVOTnaVFT++/vcXV377u7UMzP44ODmi4vqnp7roqLWPT3jfX3ZT0/tqqrieXnxvLzwubnb"
		+ "Vlblh4fwurrje3vfaGj0zc3jfHzieHj21dXbWVnbVVXXQ0PgcHD32trgcXHaUlLcWlrmiYn9+fntra3439/xv7/0y8vTMzPvt7f4"
		+ "4uLkg4P89PTXRUXUNzf++vrvtLT33d377+/89fXro6Pfa2vnkZHzyMj9+PjolpbZTk6X5hJmAAACUElEQVRo3u2Y+1NSQRzF9waC"
		+ "9iBFDaI0fIVaIlam2UN8lCaYls+y97vsXdq7/nX57rJwL35X7Qfm7kznM8Ow3zM7Z84ZLsu9CAEAAAAAAAAAAAAA/nucfYFgTShc"
		+ "W7f/wMGSeChyuL4hHG1sanZv5dVtBkdiBeKuHVLQHPW5b+JYOUv4uNJaWkNaOpFs0zt5lTGwubDT7s4S65BiZ5dbO5kSO6icgc2F"
		+ "AypEd0/vqdM6b19aav2ZgTNyEWwxq6wBX/jsOUXEz76DMm3XeTkMDdfJvBdIG7l4qbC8LC/iK2aVNeALx/ecqoqMUpLsWGkeL7wc"
		+ "+QlOKGGY1pNXTSprYHHhaxRkKuUVp0m8PlOccjQNmlTWwOLCeQqSqRAjJCb1NEvTDZPKGlhcWJ448hCZm1fcFOIWiXm9ZYGmRZPK"
		+ "GuxySg/5WHiJAszTarmYZkWIVXq/rbfcoWnNpLIGthe+u2PhOFs47i5caWBx4fIV6crrvXjv0TRgUlkDQ+HcfUXbXtNVgXwxt+RB"
		+ "Me8/H1qVBhYfWg8pSOiRNy/zA/TYpLIGFhcWTyhJj+PJ69SzNx6syhrYXPip/N6ln9H6uc67Im8iX9BNZOJl6SaSV1kDiwuLV+qo"
		+ "eb2+lG3QefveSK1/fVE9+I2qhwdWZQ08zwoZTvCPt+9iHiiv6Ay6pdy42sqrnIHnV+g9J/jJh5pylo+tn6T2OfBFSyMbpb9BeJUx"
		+ "sLuwGEskN79OfYumv/8oP/Wkfv6Khn93Z//8dW/l1W0GlhcGAAAAAAAAAAAAAABUlS2yK8a2wOv85AAAAABJRU5ErkJggg==";

	/** 네이버 정회원 전환 버튼 (NAVER) */
	public String naverBtnImage =
		"iVBORw0KGgoAAAANSUhEUgAAAPAAAAA8CAMAAABvocdvAAABuVBMVEUbhz+m0LT////5/Po1lVVXp3JwtIcpjkv4+/k7l1q728ZL"
		+ "oGcxklH9/v3W6d2fzK73+/jq9O3J4tGSxqM9mVyizrFztYmLwp1rsYKZyal9upGGv5n7/fuHv5r6/PvD383c7OEkjEf1+fbl8enL"
		+ "49P+/v42lVZmrn6jz7JHnmSv1btPoms0lFTK49Lg7+XU6NvG4c+x1r232cLM5NSAvJSYyKheqnidy6yBvZV5uI5bqHVytYgdiEGk"
		+ "z7LP5tfb7OC/3cnm8uoch0AfiULu9vHp8+wtkE7r9O4qj0vh7+Y3lld3t4xUpW84lle93Mja6+BKn2YwklFTpG6izrBtsoQljEj2"
		+ "+vjN5dUhikTd7ePv9/IgiUPs9e/U6NoskE4/ml222MJlrn0eiEJusoWn0LWezK2CvZZgq3mXyKdYp3I8mFuNw5/d7eI5l1hWpnA6"
		+ "l1mKwZ3e7uNNoWlssYOo0bX2+vfY6t7R59gojkrH4dCq0reOw6BdqXZBm1+IwJqq0riPxKBvs4bu9vDy+PRnr3/j8OdpsIHZ69+1"
		+ "2MG62sXf7uRjrXvX6t13t42728Uzk1M8mFoiikVWpnFMGbtGAAAC4ElEQVRo3u2Y/V8MQRzH51YoVAjFnYpUF3kI5emU9gpJDim6"
		+ "Es7zs4jI83Py7C82n5mdaR/snJ+MH77vH3Y/s9Ps69670zwsYwRBEARBEARBEARBEAThkXA480pEno+8QNUsLEXRKUNehLRY1Swp"
		+ "56UKr62iUt+Ns3TZ8qoVttUMws7KPwivkr+9GrkGabWqWYNS0iQMUmttuxmEa0uiwnXyd9cjr1vPU4Oq2cALjU3FhB2n2bZcvLCT"
		+ "jgiLfgtaUNqItEnWtDbyvFm13bJVktR329a2vUK03GFbziBc2xQW3okCpNtR6kBpl6zZjbxHtd0buRuu7BOtM7bt4oWd/WHhTp67"
		+ "DvBDt8tL2R6eel1dkzpoFmaHkA7btosT7uOv+EhQuAy5qh/HoyindRpAOhbUiwrneCi1LRcrjAE5ERSuRj5+otx7+ewkyoNISaRT"
		+ "RYSHhnk4bVsuVvjMCO+kAwHhLjksY0DOj+JCA09j+Kc8y8PwkG6rGPcJj547j3DBtlyscOEiP1zyC7cgXmbsCs5XceUa0nXGbuDc"
		+ "Ntc2Kqy4advNIJy5xV/xbZ+w0LvD2F2tJx4B7/f39CMwC0/ct61mEmYP+HHSJ4wO3FPgATPqQ9GB0cnzWfZId3LZdmRK8jj8CJ6M"
		+ "23YzCbv1/BX3a2ExRE0jPdVDlBjGnj1XcxiLHbQmXwzmca5zbcsZhMVquU8LpwNLRDkJiYnq5Ss9PZlG6dZuhNe25UzCbs6Tg3D2"
		+ "TVA4JXonFhxvJ9RSxCjM3iG8z9q2MwizDz7hDicEFpJysQnaw3pRYTF5/ZevWAu7H+eExVZhJiGYRsZWIbSdYKHNw6egsHh+Odt2"
		+ "JmHZC4Ww2AyOFby/mHLkZjC4YdRtFbNB4cws4mfbeiZh9kUJ13irDonYHInNn/+TQDFh9hWx07aeUbhZCX/DWa8bvnsfdPRHnx9/"
		+ "JfyzF/mXbT+CIAiCIAiCIAiCIAiCIP4NvwFA11wbOVJzPwAAAABJRU5ErkJggg==";
}
